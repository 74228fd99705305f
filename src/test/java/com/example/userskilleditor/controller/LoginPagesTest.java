/*
 * Checks the login, registration, authorization and profile pages through MockMvc, using requests
 * that carry no session. send posts a login and password form, and expectPage requires HTTP 200
 * plus every given text. Failures such as duplicate names or blank fields are therefore expected
 * as messages on the login page. Direct SQL checks what registration stored.
 */
package com.example.userskilleditor.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class LoginPagesTest {

	/**
	 * Marker showing that the login form is on the page.
	 */
	static final String LOGIN_FORM = "formaction=\"/authorization\"";
	/**
	 * Heading that identifies the profile page.
	 */
	static final String PLAIN_PROFILE = "<h1>Profile</h1>";

	@Autowired
	MockMvc mockMvc;
	@Autowired
	JdbcTemplate jdbcTemplate;

	ResultActions send(String url, String login, String password) throws Exception {
		return mockMvc.perform(post(url).param("login", login).param("password", password));
	}

	/**
	 * Each text is checked separately, so the page must contain all of them in any order; with no
	 * texts given, only the status is checked.
	 */
	void expectPage(ResultActions page, String... texts) throws Exception {
		page.andExpect(status().isOk());
		for (String text : texts) {
			page.andExpect(content().string(containsString(text)));
		}
	}

	@Test
	void loginAndLogoutShowTheLoginPage() throws Exception {
		// The root, login and logout addresses all render the login form.
		for (String url : new String[]{"/", "/login", "/logout"}) {
			expectPage(mockMvc.perform(get(url)), LOGIN_FORM);
		}
	}

	@Test
	void registrationCreatesTheUserOnceAndNeedsBothFields() throws Exception {
		String name = "user" + System.nanoTime();
		expectPage(send("/registration", name, "secret"), "Congratulations! User with name " + name + " was created");
		// Registration also creates exactly one user_points row for the new user.
		assertThat(jdbcTemplate.queryForObject("SELECT COUNT(*) FROM user_points p JOIN user u ON p.user_id = u.id "
				+ "WHERE u.name = ?", Integer.class, name)).isEqualTo(1);
		// The stored password must not equal the plain text that was sent.
		assertThat(jdbcTemplate.queryForObject("SELECT password FROM user WHERE name = ?", String.class, name))
				.isNotEqualTo("secret");

		// A second registration with the same name is refused even with a different password.
		expectPage(send("/registration", name, "other"), LOGIN_FORM, "Sorry, account with this name already exist");
		// A blank login is reported as the field error "login must not be blank".
		expectPage(send("/registration", "", "secret"), LOGIN_FORM, "login must not be blank");
	}

	@Test
	void authorizationChecksTheNameAndPassword() throws Exception {
		String name = "user" + System.nanoTime();
		send("/registration", name, "secret");

		expectPage(send("/authorization", name, "secret"), PLAIN_PROFILE);
		// A wrong password and an unknown name give the same message.
		expectPage(send("/authorization", name, "wrong"), LOGIN_FORM, "Wrong login!");
		expectPage(send("/authorization", "unknown" + name, "secret"), LOGIN_FORM, "Wrong login!");
		// A blank password is reported as a validation message rather than as "Wrong login!".
		expectPage(send("/authorization", name, ""), LOGIN_FORM, "password must not be blank");
	}

	@Test
	void cleanAllShowsThePlainProfile() throws Exception {
		// /cleanAll answers with the profile page.
		expectPage(mockMvc.perform(get("/cleanAll")), PLAIN_PROFILE);
	}

	@Test
	void achievePageShowsInTheProfileAndSavingAnswersTheProfile() throws Exception {
		// The achieve form is shown on a page that also contains /logout.
		expectPage(mockMvc.perform(get("/addAchieve")), "/logout", "action=\"/saveNewAchieve\"");
		// Posting with no parameters still answers 200 with the profile heading.
		expectPage(mockMvc.perform(post("/saveNewAchieve")), PLAIN_PROFILE);
	}
}
