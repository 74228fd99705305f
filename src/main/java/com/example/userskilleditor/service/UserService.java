package com.example.userskilleditor.service;

import com.example.userskilleditor.entity.user.User;
import com.example.userskilleditor.entity.user.UserPoints;
import com.example.userskilleditor.repository.UserPointsRepository;
import com.example.userskilleditor.repository.UserRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserService {
    @Autowired
    UserRepository userRepository;
    @Autowired
    UserPointsRepository userPointsRepository;

    public User createNewUser(String name, String password) {
        User user = new User(name, password);
        userRepository.save(user);
        userPointsRepository.save(new UserPoints(user));
        return user;
    }

    public User getUserByName(String name) {
        return userRepository.getUserByName(name);
    }

    public boolean isUserExist(String name) {
        return userRepository.getUserByName(name) != null;
    }

}
