/*
 * Tests the exercise pages through MockMvc against a real Spring context and database, covering
 * adding exercises, saving results for the session's user, and listing and filtering results.
 * Before each test a fresh user is registered through the shared session. Names carry
 * System.nanoTime, so rows left over from earlier runs never collide. The helpers post forms,
 * require HTTP 200 and return the page HTML, while JdbcTemplate reads rows directly to check what
 * was stored.
 */
package com.example.userskilleditor.controller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import java.time.LocalDate;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class ExercisePagesTest {

	@Autowired
	MockMvc mockMvc;
	@Autowired
	JdbcTemplate jdbcTemplate;

	String exerciseName;
	String userName;
	/**
	 * Registration in the setup step runs with this session, and the tests then find the results
	 * saved with it under userName.
	 */
	MockHttpSession session = new MockHttpSession();

	/**
	 * Results are stored for the session's user, so a user is registered first; names are new on every run.
	 */
	@BeforeEach
	void registerUserAndNameExercise() throws Exception {
		userName = "user" + System.nanoTime();
		mockMvc.perform(post("/registration").session(session).param("login", userName).param("password", "secret"));
		exerciseName = "Push-ups " + System.nanoTime();
	}

	/**
	 * Fails the test on any status other than 200 and returns the body, so error messages are
	 * expected inside a normal 200 page rather than as error statuses.
	 */
	String page(MockHttpServletRequestBuilder request) throws Exception {
		return mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	/**
	 * No session is sent, so adding an exercise here does not depend on being logged in.
	 */
	String saveExercise(String name) throws Exception {
		return page(post("/saveNewExercise").param("name", name));
	}

	String saveResult(MockHttpSession session, String name, String count) throws Exception {
		return page(post("/saveUserExercise").session(session).param("exerciseName", name).param("count", count));
	}

	/**
	 * Returns the name of the user who owns the result with this value for the current
	 * exerciseName. queryForObject throws when no row or more than one row matches, so each value
	 * may be used only once per exercise.
	 */
	String userOfResult(String value) {
		return jdbcTemplate.queryForObject("SELECT u.name FROM user_exercise ue JOIN exercise e ON ue.exercise_id = e.id "
				+ "JOIN user u ON ue.user_id = u.id WHERE e.name = ? AND ue.value = ?", String.class, exerciseName, value);
	}

	/**
	 * All three criteria are always sent, and callers pass blank strings to leave a criterion
	 * open.
	 */
	String filter(String userName, String exercise, String dateRange) throws Exception {
		return page(post("/filterUserExercises").param("userName", userName).param("exercise", exercise)
				.param("dateRange", dateRange));
	}

	@Test
	void newExerciseIsSavedAndListed() throws Exception {
		assertThat(page(get("/addExercise"))).contains("action=\"/saveNewExercise\"");
		assertThat(saveExercise(exerciseName)).contains("New exercise was added.");
		// Once saved, the new name appears as a list item on the add page.
		assertThat(page(get("/addExercise"))).contains("<li>" + exerciseName + "</li>");
		// A blank name comes back as the joined field error inside a 200 page.
		assertThat(saveExercise("")).contains("name must not be blank");
	}

	@Test
	void resultIsStoredForTheLoggedInUserAsNotApproved() throws Exception {
		saveExercise(exerciseName);
		// The result form offers the new exercise as an option whose value is its name.
		assertThat(page(get("/fillNewExerciseResult"))).contains("<option value=\"" + exerciseName + "\">");
		assertThat(saveResult(session, exerciseName, "20")).contains("New exercise result was added.");

		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT ue.* FROM user_exercise ue JOIN exercise e "
				+ "ON ue.exercise_id = e.id WHERE e.name = ?", exerciseName);
		// The stored row keeps the value 20, starts unapproved and is dated today.
		assertThat(row).containsEntry("value", 20).containsEntry("is_approved", false)
				.containsEntry("created_date", java.sql.Date.valueOf(LocalDate.now()));
		assertThat(userOfResult("20")).isEqualTo(userName);
		// A missing count fails @NotNull and is reported as the field name plus the message.
		assertThat(saveResult(session, exerciseName, "")).contains("count must not be null");

		String otherUser = "other" + System.nanoTime();
		MockHttpSession otherSession = new MockHttpSession();
		// The second user registers without a session and then logs in separately, so otherSession
		// holds only that user.
		mockMvc.perform(post("/registration").param("login", otherUser).param("password", "secret"));
		mockMvc.perform(post("/authorization").session(otherSession).param("login", otherUser).param("password", "secret"));
		saveResult(otherSession, exerciseName, "30");
		// The value 30 identifies the second user's row.
		assertThat(userOfResult("30")).isEqualTo(otherUser);
		// A fresh session with no login gets a message back instead of having a result stored.
		assertThat(saveResult(new MockHttpSession(), exerciseName, "40")).contains("Please log in first.");
	}

	@Test
	void allResultsAndResultsToApproveAreListed() throws Exception {
		saveExercise(exerciseName);
		saveResult(session, exerciseName, "20");
		// Expected table row with tab-indented cells for user, exercise, value 20, today's date
		// and approval flag false, so the pages must render these cells in exactly this order and
		// spacing.
		String row = "<td>" + userName + "</td>\n\t\t<td>" + exerciseName + "</td>\n\t\t<td>20</td>\n\t\t<td>"
				+ LocalDate.now() + "</td>\n\t\t<td>false</td>";

		assertThat(page(get("/showAllExerciseResults"))).contains(row);
		// The new result is unapproved, so it also appears on the approving page.
		assertThat(page(get("/showApprovingPage"))).contains(row);
	}

	@Test
	void filterNarrowsByEachCriterionAndBlanksMeanAny() throws Exception {
		String otherExercise = "Squats " + System.nanoTime();
		// Two exercises, each with one result of 20 by the same user, so the filters can tell them
		// apart only by exercise name.
		for (String name : new String[]{exerciseName, otherExercise}) {
			saveExercise(name);
			saveResult(session, name, "20");
		}
		String first = "<td>" + exerciseName + "</td>";
		String other = "<td>" + otherExercise + "</td>";

		// An empty user, a single space as the exercise and an empty date act as no filter, so
		// both results are shown.
		assertThat(filter("", " ", "")).contains(first, other);
		assertThat(filter("", exerciseName, "")).contains(first).doesNotContain(other);
		assertThat(filter(userName, " ", "")).contains(first, other);
		// An unknown user must leave the page without any table cells at all.
		assertThat(filter("nobody" + System.nanoTime(), " ", "")).doesNotContain("<td>");
		// Today's date keeps both results while tomorrow's date removes them all, so a date later
		// than the day the results were created excludes them.
		assertThat(filter("", " ", LocalDate.now().toString())).contains(first, other);
		assertThat(filter("", " ", LocalDate.now().plusDays(1).toString())).doesNotContain("<td>");
	}
}
