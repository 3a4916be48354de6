/*
 * Holds one match: its id, the group and round it belongs to, the two team names, a schedule
 * string, both goal counts, a live minute and a status. Every field is a boxed Integer or a
 * String, so any of them may be null. The class only stores values and returns them through its
 * constructor, getters and setters.
 */
package calsaria.resultadosmundial.data;

public class Partido {
	private Integer id;
	/**
	 * ManejadorPartidos filters on group and round; on these screens group 0 marks knockout
	 * matches, sorted into tabs by round 1 to 4, while groups 1 to 8 are the group stage.
	 */
	private Integer group;
	private Integer round;
	private String local;
	private String visitor;
	private String schedule;
	private Integer local_goals;
	private Integer visitor_goals;
	private Integer live_minute;
	private Integer status;
	
	/**
	 * Arguments follow the field order: local comes before visitor, and local_goals before
	 * visitor_goals.
	 */
	public Partido(Integer id, Integer group, Integer round, String local, String visitor,
			String schedule, Integer local_goals, Integer visitor_goals, Integer live_minute,
			Integer status) {
		this.id = id;
		this.group = group;
		this.round = round;
		this.local = local;
		this.visitor = visitor;
		this.schedule = schedule;
		this.local_goals = local_goals;
		this.visitor_goals = visitor_goals;
		this.live_minute = live_minute;
		this.status = status;
	}
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getGroup() {
		return group;
	}
	public void setGroup(Integer group) {
		this.group = group;
	}
	public Integer getRound() {
		return round;
	}
	public void setRound(Integer round) {
		this.round = round;
	}
	public String getLocal() {
		return local;
	}
	public void setLocal(String local) {
		this.local = local;
	}
	public String getVisitor() {
		return visitor;
	}
	public void setVisitor(String visitor) {
		this.visitor = visitor;
	}
	public String getSchedule() {
		return schedule;
	}
	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}
	public Integer getLocal_goals() {
		return local_goals;
	}
	public void setLocal_goals(Integer local_goals) {
		this.local_goals = local_goals;
	}
	public Integer getVisitor_goals() {
		return visitor_goals;
	}
	public void setVisitor_goals(Integer visitor_goals) {
		this.visitor_goals = visitor_goals;
	}
	public Integer getLive_minute() {
		return live_minute;
	}
	public void setLive_minute(Integer live_minute) {
		this.live_minute = live_minute;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	
}
