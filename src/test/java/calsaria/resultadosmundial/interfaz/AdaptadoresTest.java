/*
 * Renders single rows from the two list adapters under the Spanish locale and reads back their
 * texts and shield drawables. ListPartidosAdapter gets a live match (status 0, minute 67), a
 * not-started one (status -1) and a finished one (status 1). The finished row is then passed back
 * as convertView for the live match, to check that reuse undoes what the finished state set.
 * ListEquiposAdapter is checked after addAll: position 0 shows the team given to addAll, not the
 * one given to the constructor.
 */
package calsaria.resultadosmundial.interfaz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import calsaria.resultadosmundial.R;
import calsaria.resultadosmundial.data.Partido;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class AdaptadoresTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void filaDePartidoMuestraEquiposEscudosFechaYEstado() {
		ListPartidosAdapter adaptador = new ListPartidosAdapter(new ArrayList<Partido>(Arrays.asList(
				new Partido(1, 2, null, "España", "Islandia", "2014-06-13 21:00:00", 1, 5, 67, 0),
				new Partido(2, 0, 4, "Brasil", "Chile", "2014-07-13 21:00:00", 0, 0, null, -1),
				new Partido(3, 0, 1, "Brasil", "Chile", "2014-06-28 17:00:00", 1, 1, null, 1))), context);

		View enJuego = fila(adaptador, 0);
		assertEquals("España", texto(enJuego, R.id.textViewLocal));
		assertEquals("1", texto(enJuego, R.id.textViewResultadoLocal));
		assertEquals("5", texto(enJuego, R.id.textViewResultadoVisitante));
		// The schedule 2014-06-13 21:00:00 is shown as day, month name and time, without the year
		// or seconds.
		assertEquals("13 de junio a las 21:00", texto(enJuego, R.id.textViewFecha));
		assertEquals("67", texto(enJuego, R.id.textViewMinuto));
		// A live match's minute has no animation; the finished row below is the one that gets one.
		assertNull(enJuego.findViewById(R.id.textViewMinuto).getAnimation());
		assertEquals(R.drawable.ic_espana, escudo(enJuego, R.id.imageViewEscudoLocal));
		// Islandia is shown with the generic ic_none drawable, while España gets its own shield.
		assertEquals(R.drawable.ic_none, escudo(enJuego, R.id.imageViewEscudoVisitante));

		View sinEmpezar = fila(adaptador, 1);
		assertEquals(context.getString(R.string.sin_empezar), texto(sinEmpezar, R.id.textViewMinuto));
		// Before kick-off the minute header is emptied and the status text takes the minute's
		// place.
		assertEquals("", texto(sinEmpezar, R.id.textViewCabeceraMinuto));

		View finalizado = fila(adaptador, 2);
		assertEquals(context.getString(R.string.finalizado), texto(finalizado, R.id.textViewMinuto));
		// The finished state starts an animation on the minute text.
		assertTrue(finalizado.findViewById(R.id.textViewMinuto).getAnimation() != null);

		// A finished match's row reused for the live one loses its rotation and small text.
		View reusada = adaptador.getView(0, finalizado, new FrameLayout(context));
		// For a live match the header reads R.string.minuto again, even on a row that last showed
		// another state.
		assertEquals(context.getString(R.string.minuto), texto(reusada, R.id.textViewCabeceraMinuto));
		assertNull(reusada.findViewById(R.id.textViewMinuto).getAnimation());
		// The tolerance is 0, so the reused row's text size must equal that of a freshly built
		// live row exactly.
		assertEquals(((TextView) enJuego.findViewById(R.id.textViewMinuto)).getTextSize(),
				((TextView) reusada.findViewById(R.id.textViewMinuto)).getTextSize(), 0f);
	}

	@Test
	public void filaDeEquipoMuestraNombreYEscudo() {
		ListEquiposAdapter adaptador = new ListEquiposAdapter(new ArrayList<String>(Arrays.asList("Brasil")), context);
		adaptador.addAll(new ArrayList<String>(Arrays.asList("Costa de Marfil")));
		View fila = adaptador.getView(0, null, new FrameLayout(context));
		assertEquals("Costa de Marfil", texto(fila, R.id.textViewEquipo));
		// The shield for a name with spaces is ic_costa_de_marfil, and this test pins that
		// resource down.
		assertEquals(R.drawable.ic_costa_de_marfil, escudo(fila, R.id.imageViewicon));
	}

	private View fila(ListPartidosAdapter adaptador, int posicion) {
		// A null convertView makes the adapter build a new row, and a fresh FrameLayout serves as
		// the parent.
		return adaptador.getView(posicion, null, new FrameLayout(context));
	}

	private static String texto(View fila, int id) {
		return ((TextView) fila.findViewById(id)).getText().toString();
	}

	private static int escudo(View fila, int id) {
		// This returns the resource id the ImageView's drawable was loaded from, so shields are
		// compared as R.drawable ids.
		return shadowOf(((ImageView) fila.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
