/*
 * Login form data, where both the login and the password must not be blank.
 */
package com.example.userskilleditor.bean;

import javax.validation.constraints.NotBlank;

import lombok.Data;

@Data
public class LoginCommand {

	@NotBlank
	public String login;

	@NotBlank
	public String password;
}
