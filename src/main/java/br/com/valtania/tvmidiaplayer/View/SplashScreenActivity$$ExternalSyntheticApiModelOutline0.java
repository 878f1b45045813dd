/*
 * Declares an empty final class that has no fields or methods.
 */
package br.com.valtania.tvmidiaplayer.View;

public final class SplashScreenActivity$$ExternalSyntheticApiModelOutline0 {
}
