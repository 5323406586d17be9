/*
 * A repository that holds a FilmService in a public field, which stays null until it is assigned.
 */
package com.nornelix.daqiandy.ui.question;

import com.nornelix.base.BaseRepository;

import app.network.FilmService;

public final class QuestionRepository extends BaseRepository {

    public FilmService filmService;
}
