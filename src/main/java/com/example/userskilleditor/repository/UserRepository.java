/*
 * User repository with lookups by name and id; UserService treats a null result from the name
 * lookup as a missing user.
 */
package com.example.userskilleditor.repository;

import com.example.userskilleditor.entity.user.User;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends CrudRepository<User, Long> {
    User getUserByName(String name);
    User getUserById(Long id);
}
