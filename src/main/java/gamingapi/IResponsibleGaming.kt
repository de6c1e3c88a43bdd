package gamingapi

/** The responsible gaming module as the other modules see it; ResponsibleGaming implements it. */
interface IResponsibleGaming
