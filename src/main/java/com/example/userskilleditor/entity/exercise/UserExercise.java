/*
 * JPA entity for one result that a user logged for an exercise. It links a user and an exercise
 * through the user_id and exercise_id foreign keys, and holds the value, the creation date and an
 * approval flag. New results get today's date and start unapproved through the three-argument
 * constructor, while the empty constructor is left for JPA.
 */
package com.example.userskilleditor.entity.exercise;

import com.example.userskilleditor.entity.user.User;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Data;

@Entity
@Table(name = "user_exercise")
@Data
public class UserExercise {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "id")
	private Long id;

	/**
	 * Many results can point to the same user, and to the same exercise below.
	 */
	@ManyToOne
	@JoinColumn(name = "user_id")
	private User user;

	@ManyToOne
	@JoinColumn(name = "exercise_id")
	private Exercise exercise;

	@Column(name = "value")
	private Integer value;

	@Column(name = "created_date")
	private Date createdDate;

	@Column(name = "is_approved")
	private Boolean isApproved;

	/**
	 * A new result is dated today and waits for approval.
	 */
	public UserExercise(User user, Exercise exercise, Integer value) {
		this.user = user;
		this.exercise = exercise;
		this.value = value;
		// Built from the current time, and stored in the created_date column, which the tests
		// compare with today's date.
		this.createdDate = new Date(System.currentTimeMillis());
		this.isApproved = false;
	}

	/**
	 * JPA uses this no-argument constructor when loading rows, so none of the defaults set above
	 * apply to it.
	 */
	public UserExercise() {
	}
}
