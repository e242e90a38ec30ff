package numbers

class NumberFormatter {

 companion object{}

 /**
  * Truncates rather than rounds: 1999 gives 1.999, shown as 1.9k; 2000 gives 2k.
  */
 private fun formatUnit(number: Int, base: Int, suffix: String): String{
     val stringSplit = (number.toDouble() / base).toString().split(".")
     val wholePart = stringSplit[0]
     // only the first decimal digit is shown
     val firstDecimal= stringSplit[1].first().toString()

     return if(firstDecimal == "0"){
         wholePart+suffix
     } else {
         "$wholePart.$firstDecimal$suffix"
     }
 }

 /**
  * Below 1000 stays plain; 1000 gives 1k and 1000000 gives 1m.
  */
 fun format(number: Int): String = when(number){
     in Int.MIN_VALUE until 1000 -> "$number"
     in 1000 until 1000000 -> formatUnit(number, 1000,"k")
     else ->formatUnit(number, 1000000,"m")
 }
}
