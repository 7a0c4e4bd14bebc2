/*
 * Function reference object that casts its argument to MatchResult and returns next().
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

object MatchResultNextFunction : FunctionReferenceImpl(1, MatchResult::class.java, "next", "next()Lkotlin/text/MatchResult;", 0) ,Function1<Any?, Any?>
{
   override fun invoke(p1: Any?) : Any?{
       return (p1 as MatchResult).next()
   }
}
