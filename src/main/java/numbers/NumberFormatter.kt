package numbers

class NumberFormatter {

 companion object{}

 /**
  * Truncates rather than rounds: 1999 gives 1.999, shown as 1.9k; 2000 gives 2k.
  */
 private fun formatUnit(number: Int, base: Int, suffix: String): String{
     val stringSplit = (number.toDouble() / base).toString().split(".")
     val number1 = stringSplit[0]
     // only the first decimal digit is shown
     val number2= stringSplit[1].first().toString()

     return if(number2 == "0"){
         number1+suffix
     } else {
         "$number1.$number2$suffix"
     }
 }

 /**
  * 1000 stays plain, and 1000000 lands in the k range as 1000k.
  */
 fun format(number: Int): String = when(number){
     in Int.MIN_VALUE..1000 -> "$number"
     in 1000..1000000 -> formatUnit(number, 1000,"k")
     else ->formatUnit(number, 1000000,"m")
 }
}
