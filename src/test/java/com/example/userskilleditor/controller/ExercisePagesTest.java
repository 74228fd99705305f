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

	/**
	 * Results are stored for user 1, so a user is registered first; names are new on every run.
	 */
	@BeforeEach
	void registerUserAndNameExercise() throws Exception {
		mockMvc.perform(post("/registration").param("login", "user" + System.nanoTime()).param("password", "secret"));
		exerciseName = "Push-ups " + System.nanoTime();
	}

	String page(MockHttpServletRequestBuilder request) throws Exception {
		return mockMvc.perform(request).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
	}

	String saveExercise(String name) throws Exception {
		return page(post("/saveNewExercise").param("name", name));
	}

	String saveResult(String name, String count) throws Exception {
		return page(post("/saveUserExercise").param("exerciseName", name).param("count", count));
	}

	String filter(String userName, String exercise, String dateRange) throws Exception {
		return page(post("/filterUserExercises").param("userName", userName).param("exercise", exercise)
				.param("dateRange", dateRange));
	}

	@Test
	void newExerciseIsSavedAndListed() throws Exception {
		assertThat(page(get("/addExercise"))).contains("action=\"/saveNewExercise\"");
		assertThat(saveExercise(exerciseName)).contains("New exercise was added.");
		assertThat(page(get("/addExercise"))).contains("<li>" + exerciseName + "</li>");
		assertThat(saveExercise("")).contains("name must not be blank");
	}

	@Test
	void resultIsStoredForUserOneAsNotApproved() throws Exception {
		saveExercise(exerciseName);
		assertThat(page(get("/fillNewExerciseResult"))).contains("<option value=\"" + exerciseName + "\">");
		assertThat(saveResult(exerciseName, "20")).contains("New exercise result was added.");

		Map<String, Object> row = jdbcTemplate.queryForMap("SELECT ue.* FROM user_exercise ue JOIN exercise e "
				+ "ON ue.exercise_id = e.id WHERE e.name = ?", exerciseName);
		assertThat(row).containsEntry("user_id", 1L).containsEntry("value", 20).containsEntry("is_approved", false)
				.containsEntry("created_date", java.sql.Date.valueOf(LocalDate.now()));
		assertThat(saveResult(exerciseName, "")).contains("count must not be null");
	}

	@Test
	void allResultsAndResultsToApproveAreListed() throws Exception {
		saveExercise(exerciseName);
		saveResult(exerciseName, "20");
		String userName = jdbcTemplate.queryForObject("SELECT name FROM user WHERE id = 1", String.class);
		String row = "<td>" + userName + "</td>\n\t\t<td>" + exerciseName + "</td>\n\t\t<td>20</td>\n\t\t<td>"
				+ LocalDate.now() + "</td>\n\t\t<td>false</td>";

		assertThat(page(get("/showAllExerciseResults"))).contains(row);
		assertThat(page(get("/showApprovingPage"))).contains(row);
	}

	@Test
	void filterNarrowsByEachCriterionAndBlanksMeanAny() throws Exception {
		String otherExercise = "Squats " + System.nanoTime();
		for (String name : new String[]{exerciseName, otherExercise}) {
			saveExercise(name);
			saveResult(name, "20");
		}
		String userName = jdbcTemplate.queryForObject("SELECT name FROM user WHERE id = 1", String.class);
		String first = "<td>" + exerciseName + "</td>";
		String other = "<td>" + otherExercise + "</td>";

		assertThat(filter("", " ", "")).contains(first, other);
		assertThat(filter("", exerciseName, "")).contains(first).doesNotContain(other);
		assertThat(filter(userName, " ", "")).contains(first, other);
		assertThat(filter("nobody" + System.nanoTime(), " ", "")).doesNotContain("<td>");
		assertThat(filter("", " ", LocalDate.now().toString())).contains(first, other);
		assertThat(filter("", " ", LocalDate.now().plusDays(1).toString())).doesNotContain("<td>");
	}
}
