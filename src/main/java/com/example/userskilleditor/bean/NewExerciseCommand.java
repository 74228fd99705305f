/*
 * Form data for creating an exercise, holding only a name that must not be blank.
 */
package com.example.userskilleditor.bean;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class NewExerciseCommand {

	@NotBlank
	private String name;
}
