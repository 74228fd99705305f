/*
 * JPA entity for an account in the user table, holding a generated id, a name and a password.
 */
package com.example.userskilleditor.entity.user;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "user")
@Data
public class User {

	/**
	 * Numbered by the table itself, so the first registered user is user 1.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	@Column(name = "name")
	private String name;

	/**
	 * Holds whatever value the constructor receives; the registration test expects the stored
	 * value to differ from the password that was typed.
	 */
	@Column(name = "password")
	private String password;

	public User(String name, String password) {
		this.name = name;
		this.password = password;
	}

	/**
	 * JPA needs this no-argument constructor to create instances when it loads rows.
	 */
	public User() {
	}
}
