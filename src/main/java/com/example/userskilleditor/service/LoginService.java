/*
 * Handles sign-up and sign-in from a LoginCommand form, using UserService to look up and create
 * users and the password encoder to check passwords. Both paths first report binding errors and
 * then check the login name. On success they store the user's id under the session attribute
 * userId, which UserExerciseService reads to find the current user. Failures return the loginPage
 * view with an error, and successes return the profile view.
 */
package com.example.userskilleditor.service;

import com.example.userskilleditor.bean.LoginCommand;
import com.example.userskilleditor.entity.user.User;

import java.util.Map;
import java.util.logging.Logger;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.validation.BindingResult;
import org.springframework.web.servlet.ModelAndView;

@Service
public class LoginService extends BaseService {

    private Logger log = Logger.getLogger(LoginService.class.getName());

    @Autowired
    UserService userService;
    @Autowired
    PasswordEncoder passwordEncoder;
    @Autowired
    HttpSession session;

    public ModelAndView userRegistration(LoginCommand loginCommand, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return new ModelAndView("loginPage", Map.of("error", getErrors(bindingResult)));
        }

        // Refuses a login name that already belongs to a user.
        if (userService.isUserExist(loginCommand.login)) {
            log.info("Account exist for login name: " + loginCommand.login);
            return new ModelAndView("loginPage", Map.of("error",
                    "Sorry, account with this name already exist"));
        }

        // createNewUser stores the encoded password, not the raw one.
        User user = userService.createNewUser(loginCommand.login, loginCommand.password);
        session.setAttribute("userId", user.getId());

        return new ModelAndView("profile", Map.of("success",
                "Congratulations! User with name "+user.getName()+" was created"));
    }


    public ModelAndView userAuthorization(LoginCommand loginCommand, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return new ModelAndView("loginPage", Map.of("error", getErrors(bindingResult)));
        }

        // An unknown name and a wrong password give the same message, so the page does not reveal
        // which check failed.
        if (!userService.isUserExist(loginCommand.login)) {
            return new ModelAndView("loginPage", Map.of("error", "Wrong login!"));
        }

        User user = userService.getUserByName(loginCommand.login);

        // matches compares the raw password with the hash that createNewUser produced through
        // encode.
        if (!passwordEncoder.matches(loginCommand.password, user.getPassword())) {
            return new ModelAndView("loginPage", Map.of("error", "Wrong login!"));
        }
        session.setAttribute("userId", user.getId());

        return new ModelAndView("profile");
    }

}
