/*
 * Declares AudioState, an empty class; AudioPlay holds one in its nullable state field.
 */
package app.service.audio

class AudioState
