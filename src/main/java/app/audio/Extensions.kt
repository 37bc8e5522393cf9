package app.audio

// The types that SurveyStepAction 0 to 2 bind a component to, besides its own.

/** The first further type a component is bound to. */
interface FirstExtension

/** The second further type a component is bound to. */
interface SecondExtension

/** The third further type a component is bound to. */
interface ThirdExtension
