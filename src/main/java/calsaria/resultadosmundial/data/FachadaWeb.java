/*
 * Fetches the match list over HTTP and turns it into Partido objects. getPartidos starts a worker
 * thread that calls leeUrl on the base url plus /partidos. The worker parses the body as a JSON
 * array and maps each element through creaPartidos, which reads fields with entero and texto. The
 * worker fills a list that the caller owns, and join makes the caller wait until that list is
 * final.
 */
package calsaria.resultadosmundial.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads the match list from the results web service. The service answers a JSON array of objects
 * keyed by Partido's field names; a number it doesn't know yet is null and stays null.
 */
public class FachadaWeb {

	private String url;

	public FachadaWeb(String url) {
		this.url = url;
	}

	/**
	 * The request runs on a worker thread, as the main thread may not touch the network, and this
	 * waits for it. When the service can't be reached or answers badly, the list comes back empty.
	 */
	public ArrayList<Partido> getPartidos() {
		// This is final so the anonymous Runnable can fill it, and the join below makes the
		// worker's additions visible to this thread.
		final ArrayList<Partido> partidos = new ArrayList<Partido>();
		Thread hilo = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					partidos.addAll(creaPartidos(new JSONArray(leeUrl(url + "/partidos"))));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		hilo.start();
		try {
			hilo.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return partidos;
	}

	private String leeUrl(String direccion) throws IOException {
		HttpURLConnection conexion = (HttpURLConnection) new URL(direccion).openConnection();
		try {
			// Any status other than 200 becomes an IOException, which getPartidos catches, so a
			// 404 or 500 yields an empty list instead of a parse of the error body.
			if (conexion.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conexion.getResponseCode() + " from " + direccion);
			}
			InputStream entrada = conexion.getInputStream();
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int leidos;
			while ((leidos = entrada.read(buffer)) != -1) {
				salida.write(buffer, 0, leidos);
			}
			// The body is decoded as UTF-8 whatever charset the response declares, so names such
			// as "Japón" arrive intact only when the service sends UTF-8.
			return salida.toString("UTF-8");
		} finally {
			// The connection is released on every path, including the error status thrown above.
			conexion.disconnect();
		}
	}

	private ArrayList<Partido> creaPartidos(JSONArray json) throws JSONException {
		ArrayList<Partido> partidos = new ArrayList<Partido>();
		for (int i = 0; i < json.length(); i++) {
			JSONObject p = json.getJSONObject(i);
			// Arguments follow Partido's constructor order: id, group, round, local, visitor,
			// schedule, local goals, visitor goals, live minute, status. isNull is also true for
			// an absent key, so a missing field becomes null as well.
			partidos.add(new Partido(entero(p, "id"), entero(p, "group"), entero(p, "round"),
					texto(p, "local"), texto(p, "visitor"), texto(p, "schedule"),
					entero(p, "local_goals"), entero(p, "visitor_goals"), entero(p, "live_minute"),
					entero(p, "status")));
		}
		return partidos;
	}

	// Integer.valueOf keeps small numbers shared, as ManejadorPartidos compares them with ==.
	private Integer entero(JSONObject p, String clave) throws JSONException {
		return p.isNull(clave) ? null : Integer.valueOf(p.getInt(clave));
	}

	private String texto(JSONObject p, String clave) throws JSONException {
		return p.isNull(clave) ? null : p.getString(clave);
	}
}
