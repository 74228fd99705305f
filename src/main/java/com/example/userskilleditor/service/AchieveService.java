/*
 * Builds the Spring MVC views for the achievement pages, each rendered inside the shared profile
 * layout.
 */
package com.example.userskilleditor.service;

import com.example.userskilleditor.entity.achieve.AchieveTags;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.web.servlet.ModelAndView;

@Service
public class AchieveService {


    public ModelAndView showAchieveView() {
        ModelAndView modelAndView = new ModelAndView("profile");
        modelAndView.addObject("templateName", "showAchievePage");

        return modelAndView;
    }

    /**
     * Collects the name of each AchieveTags constant in declaration order; the returned profile
     * view carries no model entries.
     */
    public ModelAndView saveNewAchieve() {
        List<String> achieveTags = new ArrayList<>();
        for (AchieveTags achieveTag : AchieveTags.values()) {
            achieveTags.add(achieveTag.name());
        }

        return new ModelAndView("profile");
    }

    private List<String> getListOfAllEnumValues(Enum enumeration) {
        List<String> listOfEnumValues = new ArrayList<>();

        // EnumSet.allOf on the runtime class of the given constant yields every constant of its
        // enum type, each added by its toString.
        EnumSet.allOf(enumeration.getClass()).forEach(value -> listOfEnumValues.add(value.toString()));


        return listOfEnumValues;
    }

}
