/*
 * Routes profile pages to two services: ProfileService handles adding exercises and the approving
 * page, and UserExerciseService handles a user's exercise results. Most handlers return the
 * service's ModelAndView unchanged. Form handlers pass their bound command and its BindingResult,
 * so the service decides which view shows the errors. Only the filter form gets a binder that
 * turns blank text into null before binding.
 */
package com.example.userskilleditor.controller;

import com.example.userskilleditor.bean.ExerciseCommand;
import com.example.userskilleditor.bean.FilterExerciseCommand;
import com.example.userskilleditor.bean.NewExerciseCommand;
import com.example.userskilleditor.service.ProfileService;
import com.example.userskilleditor.service.UserExerciseService;

import java.sql.Date;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.StringTrimmerEditor;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ProfileController {

	@Autowired
	UserExerciseService userExerciseService;
	@Autowired
	private ProfileService profileService;

	@RequestMapping("/addExercise")
	@ResponseBody
	public ModelAndView addExercise() {
		return profileService.addExercise();
	}

	@RequestMapping("/fillNewExerciseResult")
	@ResponseBody
	public ModelAndView fillNewExerciseResult() {
		return userExerciseService.fillNewUserExerciseResult();
	}

	@RequestMapping("/showAllExerciseResults")
	@ResponseBody
	public ModelAndView showAllExerciseResults() {
		return userExerciseService.showAllUserExerciseResults();
	}

	/**
	 * Blank filter fields bind as null, which the filter query reads as "any".
	 */
	@InitBinder("filterExerciseCommand")
	public void initFilterBinder(WebDataBinder binder) {
		// The true flag turns a blank or whitespace-only value into null instead of an empty
		// string; for example "  " binds as null and " run " binds as "run".
		binder.registerCustomEditor(String.class, new StringTrimmerEditor(true));
		// Applies the same blank-to-null editor to fields of the filter command typed
		// java.sql.Date.
		binder.registerCustomEditor(Date.class, new StringTrimmerEditor(true));
	}

	@RequestMapping("/filterUserExercises")
	@ResponseBody
	public ModelAndView filterUserExercises(@ModelAttribute FilterExerciseCommand filterExerciseCommand,
											BindingResult bindingResult) {
		return userExerciseService.filterExerciseResult(filterExerciseCommand, bindingResult);
	}

	@RequestMapping("/showApprovingPage")
	@ResponseBody
	ModelAndView showApprovingPage() {
		return profileService.showApprovingPage();
	}

	/**
	 * Returns the profile view name directly with no model, so the page renders without any data
	 * that a service would build.
	 */
	@RequestMapping("/cleanAll")
	public String cleanAll() {
		return "profile";
	}


	@RequestMapping("/saveUserExercise")
	@ResponseBody
	public ModelAndView saveUserExercise(@ModelAttribute @Valid ExerciseCommand exerciseCommand,
										 BindingResult bindingResult) {
		return userExerciseService.saveNewExerciseResult(exerciseCommand, bindingResult);
	}

	/**
	 * Ends the session, so no result can be saved until the next login.
	 */
	@RequestMapping("/logout")
	public String logout(HttpSession session) {
		// Invalidating drops every session attribute; using this session object again in the same
		// request throws IllegalStateException.
		session.invalidate();
		return "loginPage";
	}

	/**
	 * Binds NewExerciseCommand, a different bean from saveUserExercise.
	 */
	@RequestMapping("/saveNewExercise")
	@ResponseBody
	public ModelAndView saveNewExercise(@ModelAttribute @Valid NewExerciseCommand newExerciseCommand,
										BindingResult bindingResult) {
		return profileService.saveNewExercise(newExerciseCommand, bindingResult);
	}


}
