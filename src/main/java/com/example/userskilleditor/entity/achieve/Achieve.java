/*
 * JPA entity mapped to the achieve table, with an id generated by the database and three enum
 * columns for name, tag and increase type.
 */
package com.example.userskilleditor.entity.achieve;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "achieve")
@Data
public class Achieve {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	/**
	 * Stored by ordinal position, unlike tag and increaseType, which are stored by constant name,
	 * so reordering the AchieveNames constants changes what existing rows mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	@Column(name = "name")
	private AchieveNames name;

	@Enumerated(EnumType.STRING)
	@Column(name = "tag")
	private AchieveTags tag;

	@Enumerated(EnumType.STRING)
	@Column(name = "increase_type")
	private AchieveIncreaseType increaseType;
}
