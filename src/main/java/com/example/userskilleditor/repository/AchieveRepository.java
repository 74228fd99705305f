/*
 * Spring Data CRUD repository for Achieve entities keyed by Long, adding no queries of its own.
 */
package com.example.userskilleditor.repository;

import com.example.userskilleditor.entity.achieve.Achieve;

import org.springframework.data.repository.CrudRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface AchieveRepository extends CrudRepository<Achieve, Long> {
}
