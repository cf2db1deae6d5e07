package org.bralazo.hhh.mapspracticewithjson.AdapterClassesAndFrontClass;

/**
 * One movie of a home row, filled by FrontPage.buildMovieList. posterPath holds the poster
 * URL and trailerLink the trailer key (or the whole link where no key was cut).
 */
class Movie {
    String title;
    String posterPath;
    String description;
    String genres;
    String releaseDate;
    String ratings;
    String trailerLink;
    String ratingCounts;
    String region;
    String runtime;
    String censorRating;
    String country;
    String id;
    String email;
}
