/*
 * JPA entity for a named exercise in the exercise table, whose id is generated by the database
 * when the row is inserted.
 */
package com.example.userskilleditor.entity.exercise;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "exercise")
@Data
public class Exercise {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * The id stays null until the entity is saved.
	 */
	public Exercise(String name) {
		this.name = name;
	}

	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public Exercise() {
	}
}
