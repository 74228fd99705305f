/*
 * Declares six achievement name constants; the trailing comma after the last one is legal Java.
 */
package com.example.userskilleditor.entity.achieve;

public enum AchieveNames {

	WORKOUT_CHAMPION,
	ADVANCED_MEDICINE,
	RUN_MARATHON,
	SUPPORT,
	INTERN_MEDICINE,
	MASTER_OF_SPORTS,
}
