function greet(name) { return "hi " + name; }
var lives = 3;
