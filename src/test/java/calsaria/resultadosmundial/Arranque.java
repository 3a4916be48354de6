/*
 * Runs the app end to end under Robolectric for a person to look at. ServidorResultados is started
 * and set as the JVM's http proxy before the activity is built, so the activity's data request
 * reaches it. The run then selects each tab of the activity's TabHost in turn to read its
 * ListView. Every row's texts are flattened by the recursive textos helper.
 */
package calsaria.resultadosmundial;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import servidor.ServidorResultados;

/**
 * The README's start, not a test: it serves stubs/partidos.json from the results service
 * replacement, opens the screen named by -Dpantalla (Grupos or Eliminatoria) as its launcher
 * entry would, prints each tab's label and rows, and writes the screen to target/PANTALLA.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "es-w411dp-h731dp")
public class Arranque {

	@Test
	public void arranca() throws Exception {
		// The value is a simple class name inside calsaria.resultadosmundial, so
		// -Dpantalla=Eliminatoria opens that activity and also names target/Eliminatoria.png.
		String pantalla = System.getProperty("pantalla", "Grupos");
		// Port 0 picks a free port. The relative data path, like target/ below, resolves against
		// the working directory, so the run must start from the project root.
		HttpServer servidor = ServidorResultados.arranca(0, Paths.get("stubs/partidos.json"));
		ServidorResultados.usaComoProxy(servidor);
		try {
			// setup() takes the activity through create, start and resume and makes it visible,
			// which also lays out the decor view so it has a size for the bitmap.
			Activity actividad = Robolectric.buildActivity(
					Class.forName("calsaria.resultadosmundial." + pantalla).asSubclass(Activity.class)).setup().get();
			TabHost tabs = (TabHost) actividad.findViewById(android.R.id.tabhost);
			for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
				tabs.setCurrentTab(i);
				System.out.println("[" + ((TextView) tabs.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).getText() + "]");
				// The current tab's content is cast to ListView, so every tab must hold a list.
				ListView lista = (ListView) tabs.getCurrentView();
				for (int p = 0; p < lista.getAdapter().getCount(); p++) {
					StringBuilder fila = new StringBuilder();
					// A null convertView makes the adapter build a fresh row each time, so rows
					// outside the visible area are printed too.
					textos(lista.getAdapter().getView(p, null, lista), fila);
					System.out.println("   " + fila);
				}
			}
			// Going back to the first tab makes the picture show it rather than the last tab
			// visited.
			tabs.setCurrentTab(0);
			View raiz = actividad.getWindow().getDecorView();
			Bitmap imagen = Bitmap.createBitmap(raiz.getWidth(), raiz.getHeight(), Bitmap.Config.ARGB_8888);
			raiz.draw(new Canvas(imagen));
			try (OutputStream salida = new FileOutputStream("target/" + pantalla + ".png")) {
				imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
			}
			System.out.println("Pantalla guardada en target/" + pantalla + ".png");
		} finally {
			// The server is stopped even when a step throws, which frees the port; the proxy
			// properties stay set.
			servidor.stop(0);
		}
	}

	/**
	 * Walks the tree depth first, and each non-empty TextView adds its text with " | " between
	 * pieces. Example: texts España, 1, an empty one and 5 become "España | 1 | 5".
	 */
	private static void textos(View vista, StringBuilder fila) {
		if (vista instanceof TextView && ((TextView) vista).getText().length() > 0) {
			fila.append(fila.length() > 0 ? " | " : "").append(((TextView) vista).getText());
		} else if (vista instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) vista).getChildCount(); i++) {
				textos(((ViewGroup) vista).getChildAt(i), fila);
			}
		}
	}
}
