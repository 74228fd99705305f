/*
 * Serves the login page and hands the registration and sign-in forms to LoginService. Both form
 * handlers bind the same LoginCommand, validate it, and pass the BindingResult along, so the
 * service chooses the view to show when validation fails.
 */
package com.example.userskilleditor.controller;

import com.example.userskilleditor.bean.LoginCommand;
import com.example.userskilleditor.service.LoginService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class LoginController {

	@Autowired
	private LoginService loginService;


	/**
	 * The root path and /login both return the loginPage view name, which the view resolver turns
	 * into a page.
	 */
	@RequestMapping("/")
	public String index() {
		return "loginPage";
	}

	@RequestMapping("/login")
	public String login() {
		return "loginPage";

	}

	@RequestMapping("/registration")
	@ResponseBody
	public ModelAndView registration(@ModelAttribute @Valid LoginCommand loginCommand, BindingResult result) {
		return loginService.userRegistration(loginCommand, result);
	}

	@RequestMapping("/authorization")
	@ResponseBody
	public ModelAndView authorization(@ModelAttribute @Valid LoginCommand loginCommand, BindingResult result) {
		return loginService.userAuthorization(loginCommand, result);
	}


}
