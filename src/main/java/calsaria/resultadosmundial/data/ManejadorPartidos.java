/*
 * Filters one stored list of Partido objects by team, by group, or by group and round. Each filter
 * walks the whole list in order and returns a new ArrayList, so results keep the source order and
 * can be changed without touching the stored list.
 */
package calsaria.resultadosmundial.data;

import java.util.ArrayList;

public class ManejadorPartidos {
	
	private ArrayList<Partido> partidos;

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it show up in every filter.
	 */
	public ManejadorPartidos(ArrayList<Partido> partidos) {
		super();
		this.partidos = partidos;
	}

	public ArrayList<Partido> getPartidos() {
		return partidos;
	}

	public void setPartidos(ArrayList<Partido> partidos) {
		this.partidos = partidos;
	}

	/**
	 * A match is kept when its visitor or its local name has exactly the same characters as
	 * equipo; the comparison is case-sensitive.
	 */
	public ArrayList<Partido> getPartidosPorEquipo(String equipo){
		ArrayList<Partido> partidosPorEquipo = new ArrayList<Partido>();
		for(Partido partido : partidos){
			if(partido.getVisitor().contentEquals(equipo) || partido.getLocal().contentEquals(equipo)){
				partidosPorEquipo.add(partido);
			}
		}
		return partidosPorEquipo;
	}
	
	public ArrayList<Partido> getPartidosPorGrupo(Integer grupo){
		ArrayList<Partido> partidosPorGrupo = new ArrayList<Partido>();
		for(Partido partido : partidos){
			if(partido.getGroup()== grupo){
				partidosPorGrupo.add(partido);
			}
		}
		return partidosPorGrupo;
	}
	
	public ArrayList<Partido> getPartidosPorGrupoYRonda(Integer grupo, Integer ronda){
		ArrayList<Partido> partidosPorGrupoYRonda = new ArrayList<Partido>();
		for(Partido partido : partidos){
			if((partido.getGroup()== grupo) && (partido.getRound()== ronda)){
				partidosPorGrupoYRonda.add(partido);
			}
		}
		return partidosPorGrupoYRonda;
	}
}
