package com.example.userskilleditor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

@SpringBootApplication()
@EnableJpaRepositories("com.example.userskilleditor.repository")
public class UserSkillEditorApplication {
	public static void main(String[] args) {

		SpringApplication.run(UserSkillEditorApplication.class, args);
	}
}
