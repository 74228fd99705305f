/*
 * Form data for one exercise result: an exercise name that must not be blank and a count that must
 * be present.
 */
package com.example.userskilleditor.bean;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class ExerciseCommand {

	@NotBlank
	public String exerciseName;

	@NotNull
	private Integer count;
}
