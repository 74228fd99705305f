/*
 * Builds the responses for the profile view. Each method returns the "profile" template, either
 * with a templateName that selects a fragment or with an error or success message. Exercise names
 * and unapproved results are read through the two repositories. A new exercise is saved only after
 * the binding result has been checked for validation errors.
 */
package com.example.userskilleditor.service;

import com.example.userskilleditor.bean.NewExerciseCommand;
import com.example.userskilleditor.entity.exercise.Exercise;
import com.example.userskilleditor.repository.ExerciseRepository;
import com.example.userskilleditor.repository.UserExerciseRepository;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;

@Service
public class ProfileService extends BaseService {

    @Autowired
    ExerciseRepository exerciseRepository;
    @Autowired
    UserExerciseRepository userExerciseRepository;


    /**
     * Selects the addExercise fragment and supplies the names of all exercises so the page can
     * list them.
     */
    public ModelAndView addExercise() {
        ModelAndView modelAndView = new ModelAndView("profile");
        modelAndView.addObject("templateName", "addExercise");
        modelAndView.addObject("exerciseNames", exerciseRepository.getAllExerciseNames());

        return modelAndView;
    }

    /**
     * Lists only the results whose approval flag is false, that is, those still waiting for
     * approval.
     */
    public ModelAndView showApprovingPage() {
        ModelAndView modelAndView = new ModelAndView("profile");
        modelAndView.addObject("templateName", "showApprovingPage");
        modelAndView.addObject("userExercises", userExerciseRepository.findAllByIsApprovedFalse());

        return modelAndView;
    }

    public ModelAndView saveNewExercise(NewExerciseCommand newExerciseCommand, BindingResult bindingResult) {
        // Validation failures stop the method before anything is saved and report the joined field
        // errors, so a blank name returns "name must not be blank".
        if (bindingResult.hasErrors()) {
            return new ModelAndView("profile", Map.of("error", getErrors(bindingResult)));
        }
        // The database assigns the id on save.
        exerciseRepository.save(new Exercise(newExerciseCommand.getName()));

        return new ModelAndView("profile", Map.of("success", "New exercise was added."));
    }
}
