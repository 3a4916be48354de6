/*
 * Checks the two tabbed screens, Grupos and Eliminatoria, against eight matches that are written
 * to a temporary file before each test and served by ServidorResultados through the proxy
 * settings. Each test builds the real activity. etiquetas then reads every tab indicator and
 * asserts its background and title centring on the way. locales selects a tab and joins the local
 * team of every row in its list. Group matches use groups 1 and 2, and knockout matches use group
 * 0 with rounds 1 to 5.
 */
package calsaria.resultadosmundial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import calsaria.resultadosmundial.data.Partido;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import servidor.ServidorResultados;

@RunWith(RobolectricTestRunner.class)
public class PantallasTest {

	@Rule
	public TemporaryFolder carpeta = new TemporaryFolder();
	private HttpServer servidor;

	@Before
	public void arrancaServidor() throws Exception {
		Path datos = carpeta.newFile("partidos.json").toPath();
		// Irán's round 5 matches none of the four knockout tabs checked below.
		Files.write(datos, ("[" + partido(1, 1, 1, "Brasil") + "," + partido(2, 1, 1, "México") + ","
				+ partido(3, 2, 1, "España") + "," + partido(4, 0, 1, "Chile") + ","
				+ partido(5, 0, 2, "Italia") + "," + partido(6, 0, 3, "Japón") + ","
				+ partido(7, 0, 4, "Ghana") + "," + partido(8, 0, 5, "Irán") + "]")
				.getBytes(StandardCharsets.UTF_8));
		// Port 0 takes a free port each time, and usaComoProxy then sends the activity's http
		// request there whatever host its url names.
		servidor = ServidorResultados.arranca(0, datos);
		ServidorResultados.usaComoProxy(servidor);
	}

	@After
	public void paraServidor() {
		// Each test starts its own server, so stopping it here frees the port before the next
		// test.
		servidor.stop(0);
	}

	@Test
	public void gruposMuestraOchoPestanasConLosPartidosDeCadaGrupo() {
		TabHost tabs = abre(Grupos.class);
		// There are eight tabs labelled A to H, and tab 0 shows group 1.
		assertEquals("ABCDEFGH", etiquetas(tabs));
		assertEquals("Brasil México", locales(tabs, 0));
		assertEquals("España", locales(tabs, 1));
		// Group 8 has no match in the data, so its tab exists with an empty list.
		assertEquals("", locales(tabs, 7));
	}

	@Test
	public void eliminatoriaMuestraCadaRondaEnSuPestana() {
		TabHost tabs = abre(Eliminatoria.class);
		// Labels are joined without a separator, so the four names must come in this order.
		assertEquals("OctavosCuartosSemifinalesFinal", etiquetas(tabs));
		// Tab i shows round i+1 of group 0: Chile is round 1 and Ghana is round 4.
		assertEquals("Chile", locales(tabs, 0));
		assertEquals("Italia", locales(tabs, 1));
		assertEquals("Japón", locales(tabs, 2));
		assertEquals("Ghana", locales(tabs, 3));
	}

	/**
	 * Only the local team, id, group and round vary; the visitor is always Rusia and live_minute
	 * is JSON null, so local tells the rows apart.
	 */
	private static String partido(int id, int grupo, int ronda, String local) {
		return "{\"id\":" + id + ",\"group\":" + grupo + ",\"round\":" + ronda + ",\"local\":\"" + local
				+ "\",\"visitor\":\"Rusia\",\"schedule\":\"2014-06-12 17:00:00\",\"local_goals\":1,"
				+ "\"visitor_goals\":0,\"live_minute\":null,\"status\":1}";
	}

	/**
	 * The lists are already filled when setup() returns, as the assertions read them right away.
	 */
	private static TabHost abre(Class<? extends Activity> pantalla) {
		return (TabHost) Robolectric.buildActivity(pantalla).setup().get().findViewById(android.R.id.tabhost);
	}

	// Each indicator's title; every indicator must also have the tab background and a centred title.
	private static String etiquetas(TabHost tabs) {
		StringBuilder texto = new StringBuilder();
		for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
			View indicador = tabs.getTabWidget().getChildAt(i);
			// getCreatedFromResId is Robolectric's record of the resource a drawable came from, so
			// both screens must use tabwidget_grupos.
			assertEquals(R.drawable.tabwidget_grupos, shadowOf(indicador.getBackground()).getCreatedFromResId());
			TextView titulo = indicador.findViewById(android.R.id.title);
			// Only the horizontal bits of the gravity are compared, so any vertical setting is
			// allowed.
			assertEquals(Gravity.CENTER_HORIZONTAL, titulo.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
			texto.append(titulo.getText());
		}
		return texto.toString();
	}

	private static String locales(TabHost tabs, int pestana) {
		tabs.setCurrentTab(pestana);
		ListView lista = (ListView) tabs.getCurrentView();
		StringBuilder texto = new StringBuilder();
		for (int i = 0; i < lista.getAdapter().getCount(); i++) {
			// This reads the Partido behind each row through getItem rather than the row's views,
			// so it checks the filtering and order, not the layout.
			texto.append(i > 0 ? " " : "").append(((Partido) lista.getAdapter().getItem(i)).getLocal());
		}
		return texto.toString();
	}
}
