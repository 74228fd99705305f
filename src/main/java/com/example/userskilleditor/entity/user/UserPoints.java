/*
 * A JPA entity that holds one user's points, with a global counter and a daily counter for each of
 * five categories. Lombok @Data generates accessors, equals, hashCode and toString over all
 * fields. The counters are boxed Integers, so an object built by either constructor starts with
 * every counter null, not zero.
 */
package com.example.userskilleditor.entity.user;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "user_points")
@Data
public class UserPoints {

	@Id
	@GeneratedValue(strategy = GenerationType.AUTO)
	@Column(name = "id")
	private Long id;

	/**
	 * No join column is named, so the JPA default name derived from this field is used.
	 */
	@OneToOne(targetEntity = User.class)
	private User user;

	@Column(name = "global_power_points")
	private Integer globalPowerPoints;

	@Column(name = "daily_power_points")
	private Integer dailyPowerPoints;

	@Column(name = "global_movement_points")
	private Integer globalMovementPoints;

	@Column(name = "daily_movement_points")
	private Integer dailyMovementPoints;

	@Column(name = "global_intelligence_points")
	private Integer globalIntelligencePoints;

	@Column(name = "daily_intelligence_points")
	private Integer dailyIntelligencePoints;

	@Column(name = "global_goodness_points")
	private Integer globalGoodnessPoints;

	@Column(name = "daily_goodness_points")
	private Integer dailyGoodnessPoints;

	@Column(name = "global_wealth_points")
	private Integer globalWealthPoints;

	@Column(name = "daily_wealth_points")
	private Integer dailyWealthPoints;

	/**
	 * Sets only the owner; counters stay null, so arithmetic on them before they are set throws
	 * NullPointerException on unboxing.
	 */
	public UserPoints(User user) {
		this.user = user;
	}

	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public UserPoints() {
	}
}
