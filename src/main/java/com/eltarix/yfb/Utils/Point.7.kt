package com.eltarix.yfb.Utils

// Numeric identifiers of tracking points.
class Point {
    /**
     * Every constant sits in the companion object, so callers write Point.POINT_x without an
     * instance. As const vals they also become static fields on Point, so Java code can read
     * Point.POINT_x too. Point itself has no instance state, and an instance carries nothing.
     */
    companion object {
        /**
         * Every value is above Int.MAX_VALUE (2147483647), so these must stay Long. For example,
         * 3000322243.toInt() wraps to 3000322243 - 4294967296 = -1294645053. Any Int parameter,
         * Int field or Int-keyed map along the way silently corrupts the id. Each name repeats its
         * own value, so declaring an existing id again fails to compile as a redeclaration. A new
         * constant should keep that pattern so duplicate values can't slip in. A const val is
         * inlined into the calling code at compile time. Changing a value here reaches callers
         * only when they are recompiled.
         */
        const val POINT_3000322243 = 3000322243L
        const val POINT_3000322246 = 3000322246L
        const val POINT_3000322247 = 3000322247L
        const val POINT_3000322248 = 3000322248L
        const val POINT_3000322249 = 3000322249L
        const val POINT_3000322250 = 3000322250L
        const val POINT_3000322251 = 3000322251L
        const val POINT_3000322252 = 3000322252L
        const val POINT_3000322253 = 3000322253L
        const val POINT_3000322254 = 3000322254L
        const val POINT_3000322255 = 3000322255L
        const val POINT_3000322256 = 3000322256L
        const val POINT_3000322257 = 3000322257L
        const val POINT_3000322258 = 3000322258L
        const val POINT_3000322259 = 3000322259L
        const val POINT_3000322260 = 3000322260L
        const val POINT_3000322261 = 3000322261L
        const val POINT_3000322262 = 3000322262L
        const val POINT_3000322263 = 3000322263L
        const val POINT_3000322264 = 3000322264L
        const val POINT_3000322265 = 3000322265L
        const val POINT_3000322266 = 3000322266L
        const val POINT_3000322267 = 3000322267L
        const val POINT_3000322268 = 3000322268L

        /**
         * From here on each constant stands alone between blank lines, but the values keep rising.
         * New entries can be inserted at their numeric place.
         */
        const val POINT_3000322301 = 3000322301L

        const val POINT_3000322302 = 3000322302L

        const val POINT_3000322303 = 3000322303L

        const val POINT_3000322304 = 3000322304L

        const val POINT_3000322305 = 3000322305L


        /**
         * Values jump from 3000322305 to 3000322308. The ids are not contiguous, so an id can't be
         * found by adding one to its neighbour. Every id used must be named here explicitly.
         */
        const val POINT_3000322308 = 3000322308L

        const val POINT_3000322309 = 3000322309L

        const val POINT_3000322310 = 3000322310L

        const val POINT_3000322311 = 3000322311L

        const val POINT_3000322312 = 3000322312L

        const val POINT_3000322313 = 3000322313L

        const val POINT_3000322314 = 3000322314L

        const val POINT_3000322315 = 3000322315L

        const val POINT_3000322316 = 3000322316L

        const val POINT_3000322317 = 3000322317L

        const val POINT_3000322318 = 3000322318L

        const val POINT_3000322319 = 3000322319L

        const val POINT_3000322320 = 3000322320L

        /**
         * The values jump from 3000322320 to 3000323100. Only the constant list, not arithmetic on
         * neighbouring values, says which ids exist.
         */
        const val POINT_3000323100 = 3000323100L

        const val POINT_3000323101 = 3000323101L

        const val POINT_3000323102 = 3000323102L

        const val POINT_3000323200 = 3000323200L

        const val POINT_3000323201 = 3000323201L

        const val POINT_3000323202 = 3000323202L

        const val POINT_3000323203 = 3000323203L

        const val POINT_3000323204 = 3000323204L

        const val POINT_3000323205 = 3000323205L

        const val POINT_3000323206 = 3000323206L

        const val POINT_3000323207 = 3000323207L

        const val POINT_3000323208 = 3000323208L

        const val POINT_3000323209 = 3000323209L

        const val POINT_3000323210 = 3000323210L

        const val POINT_3000323300 = 3000323300L

        const val POINT_3000323301 = 3000323301L

        const val POINT_3000323302 = 3000323302L

        const val POINT_3000324100 = 3000324100L

        const val POINT_3000324200 = 3000324200L

        const val POINT_3000329100 = 3000329100L

        const val POINT_3000329200 = 3000329200L

        const val POINT_3000329201 = 3000329201L

        /**
         * The next value after 3000329201 is 3000400200. The whole list stays in ascending numeric
         * order, so a linear scan or a binary search over these values sees them sorted as
         * written.
         */
        const val POINT_3000400200 = 3000400200L
        const val POINT_3000400204 = 3000400204L
        const val POINT_3000400206 = 3000400206L

        const val POINT_3000401207 = 3000401207L
        const val POINT_3000401212 = 3000401212L
        const val POINT_3000401226 = 3000401226L
        const val POINT_3000401227 = 3000401227L
        const val POINT_3000401242 = 3000401242L
        const val POINT_3000401302 = 3000401302L
        const val POINT_3000402202 = 3000402202L
        const val POINT_3000402203 = 3000402203L
        const val POINT_3000402204 = 3000402204L
        const val POINT_3000402205 = 3000402205L
        const val POINT_3000402300 = 3000402300L
        const val POINT_3000403102 = 3000403102L
        const val POINT_3000403103 = 3000403103L
        const val POINT_3000403104 = 3000403104L
        const val POINT_3000403200 = 3000403200L
        const val POINT_3000403201 = 3000403201L
        const val POINT_3000403202 = 3000403202L
        const val POINT_3000403203 = 3000403203L
        const val POINT_3000403204 = 3000403204L
        const val POINT_3000403205 = 3000403205L
        const val POINT_3000403206 = 3000403206L
        const val POINT_3000403207 = 3000403207L
        const val POINT_3000403208 = 3000403208L
        const val POINT_3000403209 = 3000403209L
        const val POINT_3000403210 = 3000403210L
        const val POINT_3000403211 = 3000403211L
        const val POINT_3000403212 = 3000403212L
        const val POINT_3000403213 = 3000403213L
        const val POINT_3000403214 = 3000403214L
        const val POINT_3000403215 = 3000403215L
        const val POINT_3000403216 = 3000403216L
        const val POINT_3000403217 = 3000403217L
        const val POINT_3000403218 = 3000403218L
        /**
         * 3000403219 is skipped between 3000403218 and 3000403220. Look the value up by name
         * rather than by offset.
         */
        const val POINT_3000403220 = 3000403220L
        const val POINT_3000403301 = 3000403301L
        const val POINT_3000403302 = 3000403302L

        const val POINT_3000405200 = 3000405200L
        const val POINT_3000405201 = 3000405201L
        const val POINT_3000405202 = 3000405202L
        const val POINT_3000405203 = 3000405203L
        const val POINT_3000405204 = 3000405204L
        const val POINT_3000405205 = 3000405205L
        const val POINT_3000405206 = 3000405206L
        const val POINT_3000405207 = 3000405207L
        const val POINT_3000405208 = 3000405208L
        const val POINT_3000405209 = 3000405209L
        const val POINT_3000405210 = 3000405210L
        const val POINT_3000405211 = 3000405211L
        const val POINT_3000405212 = 3000405212L
        const val POINT_3000405213 = 3000405213L
        const val POINT_3000405214 = 3000405214L
        const val POINT_3000405215 = 3000405215L
        /**
         * 3000405216 is skipped here. The gap is only in the values; names and values still match
         * one to one.
         */
        const val POINT_3000405217 = 3000405217L
        const val POINT_3000405218 = 3000405218L
        const val POINT_3000405219 = 3000405219L
        const val POINT_3000405220 = 3000405220L
        const val POINT_3000405221 = 3000405221L
        const val POINT_3000405222 = 3000405222L

        const val POINT_3000405300 = 3000405300L
        const val POINT_3000405301 = 3000405301L
        const val POINT_3000405302 = 3000405302L
        const val POINT_3000405303 = 3000405303L
        const val POINT_3000405304 = 3000405304L
        const val POINT_3000405305 = 3000405305L

        const val POINT_3000406202 = 3000406202L
        const val POINT_3000406203 = 3000406203L

        const val POINT_3000407200 = 3000407200L
        const val POINT_3000407204 = 3000407204L

        const val POINT_3000408100 = 3000408100L
        const val POINT_3000408101 = 3000408101L

        const val POINT_3000408200 = 3000408200L
        const val POINT_3000408201 = 3000408201L
        const val POINT_3000408202 = 3000408202L
        const val POINT_3000408203 = 3000408203L
        const val POINT_3000408204 = 3000408204L
        const val POINT_3000408205 = 3000408205L
        const val POINT_3000408206 = 3000408206L
        /**
         * 3000408207 is skipped here, as elsewhere in this block. Don't count entries to find an
         * id.
         */
        const val POINT_3000408208 = 3000408208L
        const val POINT_3000408209 = 3000408209L
        const val POINT_3000408210 = 3000408210L
        const val POINT_3000408211 = 3000408211L
        const val POINT_3000408212 = 3000408212L
        const val POINT_3000408213 = 3000408213L
        const val POINT_3000408214 = 3000408214L
        const val POINT_3000408215 = 3000408215L
        const val POINT_3000408216 = 3000408216L
        const val POINT_3000408217 = 3000408217L
        const val POINT_3000408300 = 3000408300L

        const val POINT_3000409100 = 3000409100L
        const val POINT_3000409201 = 3000409201L
        const val POINT_3000409202 = 3000409202L
        const val POINT_3000409203 = 3000409203L
        const val POINT_3000409204 = 3000409204L
        const val POINT_3000409205 = 3000409205L
        const val POINT_3000409206 = 3000409206L
        const val POINT_3000409207 = 3000409207L
        const val POINT_3000409208 = 3000409208L
        const val POINT_3000409209 = 3000409209L
        const val POINT_3000409210 = 3000409210L
        const val POINT_3000409211 = 3000409211L
        const val POINT_3000409212 = 3000409212L
        const val POINT_3000409213 = 3000409213L
        const val POINT_3000409214 = 3000409214L
        const val POINT_3000409215 = 3000409215L
        /**
         * 3000409216 is skipped. The last entries of this block are the 3000409300 ones.
         */
        const val POINT_3000409217 = 3000409217L
        const val POINT_3000409300 = 3000409300L
        const val POINT_3000409301 = 3000409301L
        const val POINT_3000409302 = 3000409302L

        const val POINT_3000410200 = 3000410200L

        const val POINT_3000411101 = 3000411101L
        const val POINT_3000411103 = 3000411103L
        const val POINT_3000411105 = 3000411105L
        const val POINT_3000411200 = 3000411200L
        const val POINT_3000411208 = 3000411208L
        const val POINT_3000411209 = 3000411209L
        const val POINT_3000411212 = 3000411212L
        const val POINT_3000411213 = 3000411213L
        const val POINT_3000411214 = 3000411214L
        const val POINT_3000411215 = 3000411215L
        const val POINT_3000411216 = 3000411216L
        const val POINT_3000411218 = 3000411218L
        const val POINT_3000411219 = 3000411219L
        const val POINT_3000411220 = 3000411220L
        const val POINT_3000411221 = 3000411221L
        const val POINT_3000411222 = 3000411222L
        const val POINT_3000411223 = 3000411223L
        const val POINT_3000411303 = 3000411303L

        const val POINT_3000413200 = 3000413200L
        const val POINT_3000413201 = 3000413201L
        const val POINT_3000413202 = 3000413202L
        const val POINT_3000413203 = 3000413203L
        const val POINT_3000413204 = 3000413204L
        const val POINT_3000413205 = 3000413205L
        const val POINT_3000413206 = 3000413206L
        const val POINT_3000413207 = 3000413207L
        const val POINT_3000413208 = 3000413208L
        const val POINT_3000413209 = 3000413209L
        const val POINT_3000413210 = 3000413210L
        const val POINT_3000413211 = 3000413211L
        const val POINT_3000413212 = 3000413212L
        const val POINT_3000413213 = 3000413213L
        const val POINT_3000413214 = 3000413214L
        const val POINT_3000413215 = 3000413215L
        const val POINT_3000413216 = 3000413216L
        const val POINT_3000413300 = 3000413300L
        const val POINT_3000413301 = 3000413301L
        const val POINT_3000413302 = 3000413302L
        const val POINT_3000413303 = 3000413303L
        const val POINT_3000413304 = 3000413304L
        const val POINT_3000413305 = 3000413305L
        const val POINT_3000413306 = 3000413306L
        const val POINT_3000413307 = 3000413307L

        const val POINT_3000414200 = 3000414200L
        const val POINT_3000414201 = 3000414201L
        const val POINT_3000414202 = 3000414202L
        const val POINT_3000414203 = 3000414203L
        const val POINT_3000414204 = 3000414204L
        const val POINT_3000414205 = 3000414205L
        const val POINT_3000414206 = 3000414206L
        const val POINT_3000414207 = 3000414207L
        const val POINT_3000414301 = 3000414301L
        const val POINT_3000414302 = 3000414302L
        const val POINT_3000414303 = 3000414303L
        const val POINT_3000415201 = 3000415201L

        const val POINT_3000417200 = 3000417200L

        const val POINT_3000418201 = 3000418201L
        const val POINT_3000418202 = 3000418202L
        const val POINT_3000418203 = 3000418203L
        const val POINT_3000418204 = 3000418204L

        const val POINT_3000419304 = 3000419304L
        const val POINT_3000419305 = 3000419305L

        const val POINT_3000420201 = 3000420201L
        const val POINT_3000420203 = 3000420203L
        const val POINT_3000420204 = 3000420204L
        const val POINT_3000420205 = 3000420205L
        const val POINT_3000420207 = 3000420207L
        const val POINT_3000420208 = 3000420208L
        const val POINT_3000420209 = 3000420209L
        const val POINT_3000420210 = 3000420210L
        const val POINT_3000420211 = 3000420211L
        const val POINT_3000420212 = 3000420212L
        const val POINT_3000420213 = 3000420213L

        const val POINT_3000420300 = 3000420300L
        const val POINT_3000420301 = 3000420301L
        const val POINT_3000420302 = 3000420302L
        const val POINT_3000420303 = 3000420303L

        const val POINT_3000422209 = 3000422209L

        const val POINT_3000422304 = 3000422304L

        const val POINT_3000422362 = 3000422362L
        const val POINT_3000422385 = 3000422385L

        const val POINT_3000424101 = 3000424101L
        const val POINT_3000424102 = 3000424102L
        const val POINT_3000424103 = 3000424103L
        const val POINT_3000424104 = 3000424104L
        const val POINT_3000424201 = 3000424201L
        const val POINT_3000424202 = 3000424202L
        const val POINT_3000424203 = 3000424203L
        const val POINT_3000424204 = 3000424204L
        const val POINT_3000424205 = 3000424205L
        const val POINT_3000424206 = 3000424206L
        const val POINT_3000424207 = 3000424207L
        const val POINT_3000424208 = 3000424208L
        const val POINT_3000424209 = 3000424209L
        const val POINT_3000424210 = 3000424210L
        const val POINT_3000424211 = 3000424211L
        const val POINT_3000424212 = 3000424212L
        const val POINT_3000424213 = 3000424213L
        const val POINT_3000424214 = 3000424214L
        const val POINT_3000424215 = 3000424215L
        /**
         * 3000424216 and 3000424217 are skipped between 3000424215 and 3000424218. The list does
         * not reserve them, and nothing here defines them.
         */
        const val POINT_3000424218 = 3000424218L
        const val POINT_3000424219 = 3000424219L
        const val POINT_3000424220 = 3000424220L
        const val POINT_3000424221 = 3000424221L
        const val POINT_3000424222 = 3000424222L
        const val POINT_3000424223 = 3000424223L
        const val POINT_3000424224 = 3000424224L
        const val POINT_3000424225 = 3000424225L
        const val POINT_3000424226 = 3000424226L
        const val POINT_3000424227 = 3000424227L
        const val POINT_3000424228 = 3000424228L
        const val POINT_3000424301 = 3000424301L
        const val POINT_3000424302 = 3000424302L
        const val POINT_3000424303 = 3000424303L
        const val POINT_3000424304 = 3000424304L
        const val POINT_3000424305 = 3000424305L
        /**
         * 3000424306 is skipped between 3000424305 and 3000424307.
         */
        const val POINT_3000424307 = 3000424307L
        const val POINT_3000424308 = 3000424308L
        const val POINT_3000425200 = 3000425200L
        const val POINT_3000426200 = 3000426200L
        const val POINT_3000426300 = 3000426300L
        const val POINT_3000427201 = 3000427201L
        const val POINT_3000428100 = 3000428100L
        const val POINT_3000428200 = 3000428200L
        const val POINT_3000428201 = 3000428201L
        const val POINT_3000428202 = 3000428202L
        const val POINT_3000429100 = 3000429100L
        const val POINT_3000429101 = 3000429101L
        const val POINT_3000429102 = 3000429102L
        const val POINT_3000429103 = 3000429103L
        const val POINT_3000429104 = 3000429104L
        const val POINT_3000429105 = 3000429105L
        const val POINT_3000429200 = 3000429200L
        const val POINT_3000429202 = 3000429202L
        const val POINT_3000429203 = 3000429203L
        const val POINT_3000429204 = 3000429204L
        const val POINT_3000429205 = 3000429205L
        const val POINT_3000429206 = 3000429206L
        const val POINT_3000429207 = 3000429207L
        const val POINT_3000429208 = 3000429208L
        const val POINT_3000429209 = 3000429209L
        const val POINT_3000429210 = 3000429210L
        const val POINT_3000429211 = 3000429211L
        const val POINT_3000429212 = 3000429212L
        const val POINT_3000429213 = 3000429213L
        const val POINT_3000429214 = 3000429214L
        const val POINT_3000429215 = 3000429215L
        const val POINT_3000429216 = 3000429216L
        const val POINT_3000429217 = 3000429217L
        const val POINT_3000429218 = 3000429218L
        const val POINT_3000429219 = 3000429219L
        const val POINT_3000429220 = 3000429220L
        const val POINT_3000429221 = 3000429221L
        const val POINT_3000429222 = 3000429222L
        const val POINT_3000429223 = 3000429223L
        const val POINT_3000429224 = 3000429224L
        const val POINT_3000429225 = 3000429225L
        const val POINT_3000429226 = 3000429226L
        const val POINT_3000429227 = 3000429227L
        const val POINT_3000429228 = 3000429228L
        const val POINT_3000429229 = 3000429229L
        const val POINT_3000429230 = 3000429230L
        const val POINT_3000429231 = 3000429231L
        const val POINT_3000429232 = 3000429232L
        const val POINT_3000429233 = 3000429233L
        const val POINT_3000429234 = 3000429234L
        const val POINT_3000429235 = 3000429235L
        const val POINT_3000429236 = 3000429236L
        const val POINT_3000429300 = 3000429300L
        const val POINT_3000429301 = 3000429301L
        const val POINT_3000429302 = 3000429302L
        const val POINT_3000429303 = 3000429303L
        const val POINT_3000429304 = 3000429304L
        const val POINT_3000429305 = 3000429305L
        const val POINT_3000429306 = 3000429306L
        const val POINT_3000429307 = 3000429307L
        const val POINT_3000429308 = 3000429308L
        /**
         * Values now pass 3000500000. They are still far below Long.MAX_VALUE, so comparing or
         * summing a few of them as Long can't overflow.
         */
        const val POINT_3000500100 = 3000500100L
        const val POINT_3000500101 = 3000500101L
        const val POINT_3000500200 = 3000500200L
        const val POINT_3000500202 = 3000500202L
        const val POINT_3000500203 = 3000500203L
        const val POINT_3000601100 = 3000601100L
        const val POINT_3000601101 = 3000601101L
        const val POINT_3000601200 = 3000601200L
        const val POINT_3000601201 = 3000601201L
        const val POINT_3000601202 = 3000601202L
        const val POINT_3000601203 = 3000601203L
        const val POINT_3000601204 = 3000601204L
        const val POINT_3000601205 = 3000601205L
        const val POINT_3000601206 = 3000601206L
        const val POINT_3000601207 = 3000601207L
        /**
         * This is the largest value in the list, 3000601208. A new id above it goes after this
         * line to keep the ascending order.
         */
        const val POINT_3000601208 = 3000601208L
    }
}
