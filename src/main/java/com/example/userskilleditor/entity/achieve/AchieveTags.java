/*
 * Declares two tag constants; reordering them changes their ordinal values.
 */
package com.example.userskilleditor.entity.achieve;

public enum AchieveTags {

	BLACKSMITH,
	HEALER
}
