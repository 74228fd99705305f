/*
 * Repository for users' exercise results, with a native query that filters them by user name,
 * exercise name and start date.
 */
package com.example.userskilleditor.repository;

import com.example.userskilleditor.entity.exercise.UserExercise;

import java.sql.Date;
import java.util.List;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface UserExerciseRepository extends CrudRepository<UserExercise, Long> {
    List<UserExercise> findAll();
    List<UserExercise> findAllByIsApprovedFalse();
    /**
     * A null parameter switches off its own condition, so passing all nulls returns every row; a
     * name with no matching row makes its subquery NULL, which matches nothing, and dateCreated is
     * inclusive.
     */
    @Query(value = "SELECT * FROM user_exercise ue WHERE " +
            "(:userName IS NULL OR ue.user_id = (SELECT u.id FROM user u WHERE u.name = :userName)) " +
            "AND (:exerciseName IS NULL OR ue.exercise_id = (SELECT e.id FROM exercise e WHERE e.name = :exerciseName)) " +
            "AND (:dateCreated IS NULL OR ue.created_date >= :dateCreated)", nativeQuery = true)
    List<UserExercise> filterUserExercises(@Param("userName") String userName, @Param("exerciseName") String exerciseName,
                                           @Param("dateCreated") Date dateCreated);

}
