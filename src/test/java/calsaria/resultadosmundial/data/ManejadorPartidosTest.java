/*
 * Checks the three filters of ManejadorPartidos on four hand-built matches. Each expected list
 * keeps the input order, and a filter with no match must give an empty list.
 */
package calsaria.resultadosmundial.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class ManejadorPartidosTest {

	@Test
	public void filtraPorEquipoGrupoYRonda() {
		Partido a = new Partido(1, 1, null, "Brasil", "Croacia", null, 3, 1, null, 1);
		Partido b = new Partido(2, 1, null, "Camerún", "Brasil", null, 0, 4, null, 1);
		Partido c = new Partido(3, 0, 1, "Brasil", "Chile", null, 1, 1, null, 1);
		Partido d = new Partido(4, 0, 2, "Holanda", "Costa Rica", null, 0, 0, null, 1);
		ManejadorPartidos mp = new ManejadorPartidos(new ArrayList<Partido>(Arrays.asList(a, b, c, d)));

		// A team counts whether it plays at home or away: a and c have Brasil as local, b has it
		// as visitor, and d is left out.
		assertEquals(Arrays.asList(a, b, c), mp.getPartidosPorEquipo("Brasil"));
		assertEquals(Arrays.asList(a, b), mp.getPartidosPorGrupo(1));
		// Group 0 with round 2 picks only d, although c is also in group 0.
		assertEquals(Arrays.asList(d), mp.getPartidosPorGrupoYRonda(0, 2));
		assertEquals(0, mp.getPartidosPorEquipo("Italia").size());
		assertEquals(0, mp.getPartidosPorGrupo(8).size());
		assertEquals(0, mp.getPartidosPorGrupoYRonda(0, 4).size());
	}
}
