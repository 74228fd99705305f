/*
 * Starts the full Spring context and checks that the connected database schema contains the five
 * expected tables.
 */
package com.example.userskilleditor;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest
class UserSkillEditorApplicationTests {

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Test
	void startsAndCreatesTheSchema() {
		// DATABASE() together with table_schema limits the query to the current schema, so tables
		// in other schemas on the same server are not counted.
		assertThat(jdbcTemplate.queryForList("SELECT table_name FROM information_schema.tables WHERE table_schema = DATABASE()",
				String.class)).contains("user", "user_points", "exercise", "user_exercise", "achieve");
	}
}
