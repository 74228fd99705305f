/*
 * Boots the Spring application, scans JPA repositories only in the repository package, and
 * registers one BCrypt PasswordEncoder bean that every injection point shares.
 */
package com.example.userskilleditor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

@SpringBootApplication()
@EnableJpaRepositories("com.example.userskilleditor.repository")
public class UserSkillEditorApplication {
	public static void main(String[] args) {

		SpringApplication.run(UserSkillEditorApplication.class, args);
	}

	@Bean
	public PasswordEncoder passwordEncoder() {
		// BCrypt salts each hash, so the same password gives a different hash each time; stored
		// hashes are checked with matches, not equals.
		return new BCryptPasswordEncoder();
	}
}
