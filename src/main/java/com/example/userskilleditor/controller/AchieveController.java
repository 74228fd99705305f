/*
 * Maps two achievement URLs to AchieveService, which builds the whole ModelAndView. Neither
 * handler binds request parameters, so the save handler passes the service nothing from a form.
 */
package com.example.userskilleditor.controller;

import com.example.userskilleditor.service.AchieveService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class AchieveController {

	@Autowired
	private AchieveService achieveService;


	/**
	 * With no method attribute, this mapping accepts any HTTP method, and so does the one below.
	 */
	@RequestMapping("/addAchieve")
	@ResponseBody
	ModelAndView addAchieve() {
		return achieveService.showAchieveView();
	}

	@RequestMapping("/saveNewAchieve")
	@ResponseBody
	ModelAndView saveNewAchieve() {
		return achieveService.saveNewAchieve();
	}


}
