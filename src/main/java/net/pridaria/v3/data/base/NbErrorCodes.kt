/*
 * Groups numeric error codes by API area as constants in nested interface companions, so code
 * refers to them by name, for example NbErrorCodes.RentalBreak.NO_LENDING_BREAK_FOUND.
 */
package net.pridaria.v3.data.base

interface NbErrorCodes {

    interface ApiSetTokenError {
        companion object {
            const val TOKEN_ALREADY_SET = 1001
        }
    }

    interface RentalBreak {
        companion object {
            const val LENDING_IS_ALREADY_FINISHED = 353
            const val LAST_LENDING_BREAK_STILL_OPEN = 351
            const val NO_LENDING_BREAK_FOUND = 352
        }
    }
}
