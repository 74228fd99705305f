/*
 * Serves the exercise-result pages: listing all results, showing a form for a new result, saving
 * that result for the logged-in user, and filtering the list. Every view is the profile layout,
 * where templateName picks the inner template and exerciseOptions fills the exercise select. The
 * current user comes from the userId session attribute set at login. Exceptions raised while
 * saving or filtering are turned into an error message on the profile view instead of being
 * thrown.
 */
package com.example.userskilleditor.service;

import com.example.userskilleditor.bean.ExerciseCommand;
import com.example.userskilleditor.bean.FilterExerciseCommand;
import com.example.userskilleditor.entity.exercise.Exercise;
import com.example.userskilleditor.entity.exercise.UserExercise;
import com.example.userskilleditor.entity.user.User;
import com.example.userskilleditor.repository.ExerciseRepository;
import com.example.userskilleditor.repository.UserExerciseRepository;
import com.example.userskilleditor.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;

@Service
public class UserExerciseService extends BaseService {

    @Autowired
    UserExerciseRepository userExerciseRepository;
    @Autowired
    ExerciseRepository exerciseRepository;
    @Autowired
    UserRepository userRepository;
    @Autowired
    HttpSession session;


    public ModelAndView showAllUserExerciseResults() {
        List<UserExercise> exercises = userExerciseRepository.findAll();
        // The options start with a blank entry, the same list the filtered result page gets.
        ArrayList<String> exerciseOptionNames = exerciseRepository.listOfAllExercisesWithEmptyOption();

        ModelAndView modelAndView = new ModelAndView("profile");
        modelAndView.addObject("templateName", "showExerciseResults");
        modelAndView.addObject("userExercises", exercises);
        modelAndView.addObject("exerciseOptions", exerciseOptionNames);

        return modelAndView;
    }

    public ModelAndView fillNewUserExerciseResult() {
        // A plain list without the blank entry, so the new-result form offers only real exercises.
        ArrayList<String> exerciseOptionNames = exerciseRepository.listOfAllExercises();

        ModelAndView modelAndView = new ModelAndView("profile");
        modelAndView.addObject("templateName", "fillNewExerciseResult");
        modelAndView.addObject("exerciseOptions", exerciseOptionNames);
        return modelAndView;
    }

    public ModelAndView saveNewExerciseResult(ExerciseCommand exerciseCommand, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            // Error views carry no templateName, so only the message is added to the layout.
            return new ModelAndView("profile",Map.of("error",getErrors(bindingResult)));
        }
        try {
            // Reads the id stored by LoginService; the cast expects a Long, and a
            // ClassCastException here lands in the catch below.
            User user = userRepository.getUserById((Long) session.getAttribute("userId"));
            if (user == null) {
                return new ModelAndView("profile",Map.of("error","Please log in first."));
            }
            // The exercise is looked up by the name chosen from the options list.
            Exercise exercise = exerciseRepository.getExerciseByName(exerciseCommand.exerciseName);
            saveUserExercise(user, exercise, exerciseCommand.getCount());
        } catch (Exception e) {
            // Objects.toString falls back to the exception's toString when getMessage is null, so
            // an exception with no message still shows its class name.
            return new ModelAndView("profile",Map.of("error",Objects.toString(e.getMessage(), e.toString())));
        }

        return new ModelAndView("profile", Map.of("success","New exercise result was added."));
    }

    public ModelAndView filterExerciseResult(FilterExerciseCommand filterExerciseCommand, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return new ModelAndView("profile",Map.of("error",getErrors(bindingResult)));
        }
        try {
            // Command fields left null switch off their condition in the native query, and
            // dateRange keeps results created on or after that date.
            List<UserExercise> exercises = userExerciseRepository.filterUserExercises(filterExerciseCommand.userName, filterExerciseCommand.exercise, filterExerciseCommand.dateRange);
            ArrayList<String> exerciseOptionNames = exerciseRepository.listOfAllExercisesWithEmptyOption();

            ModelAndView modelAndView = new ModelAndView("profile");
            // Reuses the listing template and options, so filtered and unfiltered results render
            // the same way.
            modelAndView.addObject("templateName", "showExerciseResults");
            modelAndView.addObject("userExercises", exercises);
            modelAndView.addObject("exerciseOptions", exerciseOptionNames);

            return modelAndView;
        } catch (Exception e) {
            return new ModelAndView("profile",Map.of("error",Objects.toString(e.getMessage(), e.toString())));

        }
    }

    /**
     * Builds and saves one result; saveNewExerciseResult calls it inside its try, so a failed save
     * there becomes an error view.
     */
    public void saveUserExercise(User user, Exercise exercise, Integer exerciseValue) {
        UserExercise userExercise = new UserExercise(user, exercise, exerciseValue);
        userExerciseRepository.save(userExercise);

    }
}
