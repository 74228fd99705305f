/*
 * Creates and looks up users, hashing the password when a user is created and giving each new user
 * a UserPoints record.
 */
package com.example.userskilleditor.service;

import com.example.userskilleditor.entity.user.User;
import com.example.userskilleditor.entity.user.UserPoints;
import com.example.userskilleditor.repository.UserPointsRepository;
import com.example.userskilleditor.repository.UserRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;

@Service
public class UserService {
    @Autowired
    UserRepository userRepository;
    @Autowired
    UserPointsRepository userPointsRepository;
    @Autowired
    PasswordEncoder passwordEncoder;

    public User createNewUser(String name, String password) {
        User user = new User(name, passwordEncoder.encode(password));
        // The user is saved before its UserPoints, so the points record refers to a stored user.
        userRepository.save(user);
        userPointsRepository.save(new UserPoints(user));
        return user;
    }

    public User getUserByName(String name) {
        return userRepository.getUserByName(name);
    }

    public boolean isUserExist(String name) {
        // A user exists when the name lookup returns a row; Spring Data returns null when no row
        // matches.
        return userRepository.getUserByName(name) != null;
    }

}
