package calsaria.resultadosmundial;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's TabHost shadow, which adds no tab buttons, so the framework's code runs. */
@Implements(TabHost.class)
public class ShadowTabHostReal extends ShadowViewGroup {
}
