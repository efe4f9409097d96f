package fi.ixvara.honey

// Only the type of MainActivity's dataReceiver field, which nothing registers yet.
class DataReceiver
