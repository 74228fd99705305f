/*
 * Spring Data CRUD repository for UserPoints, which UserService saves alongside each new user.
 */
package com.example.userskilleditor.repository;

import com.example.userskilleditor.entity.user.UserPoints;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserPointsRepository extends CrudRepository<UserPoints, Long> {
}
