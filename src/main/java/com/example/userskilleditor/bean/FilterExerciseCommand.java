/*
 * Filter criteria for listing exercise results: a user name, an exercise name and a date.
 */
package com.example.userskilleditor.bean;

import java.sql.Date;

import lombok.Data;

@Data
public class FilterExerciseCommand {

	public String userName;

	public String exercise;

	public Date dateRange;
}
