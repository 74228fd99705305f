/*
 * Spring Data repository for Exercise entities that also builds plain lists of exercise names to
 * fill the exercise select options on the pages.
 */
package com.example.userskilleditor.repository;

import com.example.userskilleditor.entity.exercise.Exercise;

import java.util.ArrayList;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface ExerciseRepository extends CrudRepository<Exercise, Long> {
    /**
     * Narrows the inherited Iterable result to a List.
     */
    List<Exercise> findAll();
    Exercise getExerciseById(Long id);
    Exercise getExerciseByName(String name);

    @Query(value = "SELECT name from exercise", nativeQuery = true)
    List<String> getAllExerciseNames();


    /**
     * Maps each exercise from findAll to its name, so the order follows whatever findAll returns.
     */
    default ArrayList<String> listOfAllExercises() {
        ArrayList<String> exerciseOptionNames = new ArrayList<>();
        this.findAll().forEach(exercise -> exerciseOptionNames.add(exercise.getName()));

        return exerciseOptionNames;
    }

    default ArrayList<String> listOfAllExercisesWithEmptyOption() {
        ArrayList<String> exerciseOptionNames = listOfAllExercises();
        // Inserts a single space at index 0 and shifts the rest, so [A, B] becomes [" ", A, B];
        // the list is built fresh on each call.
        exerciseOptionNames.add(0," ");

        return exerciseOptionNames;
    }

}
