/*
 * Models a directions response as routes made of legs, each with a distance and a duration given
 * as text plus an integer value.
 */
package app.model

data class GoogleDirectionDto(val routes : List<Route>,val status : String) {
        data class Route (val legs : List<OnFoot>){
            /**
             * A leg with no distance or duration defaults to text "0" and value 0.
             */
            data class OnFoot (val distance:Distance ?=Distance("0",0),
                            val duration: Duration ?=Duration("0",0)){
                data class Distance(val text :String,val value:Int)
                data class Duration(val text :String,val value:Int)
            }
        }
}
