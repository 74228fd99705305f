/*
 * Declares two increase kinds, PERCENTAGE and STATIC_VALUE; their ordinals follow declaration
 * order.
 */
package com.example.userskilleditor.entity.achieve;

public enum AchieveIncreaseType {
	PERCENTAGE,
	STATIC_VALUE
}
