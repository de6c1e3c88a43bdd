/*
 * Builds two lookup tables at class load: one maps each ValidationState constant's ordinal to a
 * fixed case number from 1 to 48, and the other maps each ValidationPhase constant's ordinal to a
 * number from 1 to 4. Switching on these numbers stays correct if the enums' declaration order
 * changes. Each entry is filled in its own try block, so a constant missing at run time leaves
 * only its own slot at 0 and the remaining entries are still assigned. Along the way, the static
 * initializer also updates the counters switchSeed and switchCounter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationState;

final class ValidationActivity$5 {
  /**
   * Indexed by ValidationState ordinal. A value of 0 means the constant has no case number, and 1
   * to 48 identify the mapped states.
   */
  static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState;
  /**
   * Written only by the static initializer, once a labelled block's assignment succeeds; it starts
   * at 0.
   */
  private static int switchCounter;
  /**
   * Starts at 1 in the initializer and is later overwritten once glare detection is mapped.
   */
  private static int switchSeed;
  /**
   * Indexed by ValidationPhase ordinal, with case numbers 1 to 4 and 0 for any phase that is not
   * mapped.
   */
  static final int[] $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase;

  static {
    switchSeed = 1;
    // Sizing the array by values().length makes every ordinal a valid index. Constants that are
    // never assigned keep Java's default of 0.
    $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState = new int[ValidationState.values().length];
    try {
      // The numbers follow this listing order, not the enum's ordinals. For example, SCAN_ID_FRONT
      // gets 1 and DOCUMENT_VALIDATION_COMPLETED gets 2, whatever their positions in
      // ValidationState.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_FRONT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_COMPLETED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    // The label lets a missing SCAN_ID_BACK skip both the assignment and the counter update that
    // follows it.
    scanIdBack:
    {
      try {
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_ID_BACK.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
        break scanIdBack;
      }
      // With switchSeed at 1, switchCounter becomes 58. This step runs only if SCAN_ID_BACK was
      // found.
      switchCounter = (switchSeed + 57) % 128;
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.SCAN_PASSPORT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    // The processing states for images that are too dark, blurred or have glare take numbers 5 to
    // 7.
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_DARK.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    // As with the block above, a missing ID_PROCESSING_BLURRED skips the counter update as well.
    processingBlurred:
    {
      try {
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_BLURRED.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
        break processingBlurred;
      }
      // With switchSeed still at 1, this replaces 58 with 44.
      switchCounter = (switchSeed + 43) % 128;
    }
    processingGlare:
    {
      try {
        $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_GLARE_DETECTED.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
        break processingGlare;
      }
      // When both earlier updates have run, switchCounter is 44 and switchSeed becomes 67. If only
      // the SCAN_ID_BACK update ran, the result is 58 + 23 = 81. If neither ran, switchCounter is
      // still 0 and the result is 23.
      switchSeed = (switchCounter + 23) % 128;
    }
    try {
      // The detection states for the front, the back and a passport take numbers 8 to 10.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_DETECTED.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_DETECTED.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_DETECTED.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      // The four in-progress states take numbers 11 to 14.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_IN_PROGRESS.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_IN_PROGRESS.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_IN_PROGRESS.ordinal()] = 13;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_IN_PROGRESS.ordinal()] = 14;
    } catch (NoSuchFieldError e) {
    }
    try {
      // Front-side outcomes take numbers 15 to 24: completion, the glare, sharpness, shadow, face,
      // readability, classification and validation errors, total failure, and a back detected
      // while scanning the front.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_COMPLETED.ordinal()] = 15;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_GLARE_ERROR.ordinal()] = 16;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHARPNESS_ERROR.ordinal()] = 17;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_SHADOW_ERROR.ordinal()] = 18;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_NO_FACES_FOUND.ordinal()] = 19;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_READABILITY_ERROR.ordinal()] = 20;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_CLASSIFICATION_ERROR.ordinal()] = 21;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_ERROR.ordinal()] = 22;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_VALIDATION_TOTAL_FAILURE.ordinal()] = 23;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_BACK_ID_DETECTED.ordinal()] = 24;
    } catch (NoSuchFieldError e) {
    }
    try {
      // Number 25 is the reverse case, a front detected while scanning the back. It leads into the
      // back-side errors that follow.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_FRONT_ID_DETECTED.ordinal()] = 25;
    } catch (NoSuchFieldError e) {
    }
    try {
      // Back-side glare, sharpness, shadow, readability, classification and validation errors,
      // completion and total failure take numbers 26 to 33.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_GLARE_ERROR.ordinal()] = 26;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHARPNESS_ERROR.ordinal()] = 27;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_SHADOW_ERROR.ordinal()] = 28;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_READABILITY_ERROR.ordinal()] = 29;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_CLASSIFICATION_ERROR.ordinal()] = 30;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_ERROR.ordinal()] = 31;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_COMPLETED.ordinal()] = 32;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_VALIDATION_TOTAL_FAILURE.ordinal()] = 33;
    } catch (NoSuchFieldError e) {
    }
    try {
      // Errors and total failure at the document level take 34 and 35.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_ERROR.ordinal()] = 34;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.DOCUMENT_VALIDATION_TOTAL_FAILURE.ordinal()] = 35;
    } catch (NoSuchFieldError e) {
    }
    try {
      // Passport outcomes take numbers 36 to 43. Unlike the ID sides, a passport has no
      // no-faces-found entry.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_COMPLETED.ordinal()] = 36;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_GLARE_ERROR.ordinal()] = 37;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHARPNESS_ERROR.ordinal()] = 38;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_SHADOW_ERROR.ordinal()] = 39;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_CLASSIFICATION_ERROR.ordinal()] = 40;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_TOTAL_FAILURE.ordinal()] = 41;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_VALIDATION_ERROR.ordinal()] = 42;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.PASSPORT_READABILITY_ERROR.ordinal()] = 43;
    } catch (NoSuchFieldError e) {
    }
    try {
      // The general processing error, the wrong-side states and the too-small and too-large
      // detection states close this table with numbers 44 to 48.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_ERROR.ordinal()] = 44;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_FRONT_WRONG_SIDE.ordinal()] = 45;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_BACK_WRONG_SIDE.ordinal()] = 46;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_SMALL_ID_DETECTED.ordinal()] = 47;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationState[ValidationState.ID_PROCESSING_TOO_LARGE_ID_DETECTED.ordinal()] = 48;
    } catch (NoSuchFieldError e) {
    }
    // The phase table is built after the state table is complete. It has its own numbering, which
    // starts again at 1.
    $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase = new int[ValidationPhase.values().length];
    try {
      // Single-sided scans come first: the ID front is 1 and the passport is 2.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_FRONT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_PASSPORT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      // SCAN_ID_BACK gets 3. Its position after SCAN_PASSPORT again shows that the numbers do not
      // follow the phases' ordinals.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_ID_BACK.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      // SCAN_DOCUMENT is the phase in which the transition listener skips the environment test,
      // and it gets 4. If this constant is missing, its slot stays 0 like any other unmapped one.
      $SwitchMap$com$incode$welcome_sdk$ui$camera$id_validation$base$ValidationPhase[ValidationPhase.SCAN_DOCUMENT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
  }
}
